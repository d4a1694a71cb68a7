// Stand-in for the ID-card OCR SDK's IdCardInfo (sdk.ocr.card): a recognition result.
package sdk.ocr.card.model;

public class IdCardInfo {
    private final int resultCode;
    private final String name;
    private final String cardNo;
    private final String sex;
    private final String ethnicity;
    private final String birth;
    private final String address;
    private final String period;

    public IdCardInfo(int resultCode, String name, String cardNo, String sex, String ethnicity, String birth, String address, String period) {
        this.resultCode = resultCode;
        this.name = name;
        this.cardNo = cardNo;
        this.sex = sex;
        this.ethnicity = ethnicity;
        this.birth = birth;
        this.address = address;
        this.period = period;
    }

    /** 1 when the card was read; any other value is a failure (see CardRecognizer). */
    public int getResultCode() {
        return resultCode;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getSex() {
        return sex;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getPeriod() {
        return period;
    }

    @Override
    public String toString() {
        return "IdCardInfo{resultCode=" + resultCode + ", name=" + name + ", cardNo=" + cardNo + "}";
    }
}
