// Stand-in for UpdateAppUtils' UiConfig (package model): how the update dialog looks.
package model;

public class UiConfig {
    /** "PLENTIFUL" shows the logo above the text; any other type shows the text only. */
    String uiType = "PLENTIFUL";
    Integer updateLogoImgRes;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setUpdateLogoImgRes(Integer updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    /** The logo to show, or 0 for none. */
    public int logoToShow() {
        return "PLENTIFUL".equals(uiType) && updateLogoImgRes != null ? updateLogoImgRes : 0;
    }
}
