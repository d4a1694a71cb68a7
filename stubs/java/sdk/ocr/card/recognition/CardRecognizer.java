// Stand-in for the ID-card OCR SDK's CardRecognizer (sdk.ocr.card). Recognition needs the
// vendor's licence, and this build has none: the licence check always answers "not licensed", so every
// call returns result code 10 (authorisation failed) and no card data.
package sdk.ocr.card.recognition;

import android.content.Context;
import android.graphics.Rect;

import sdk.ocr.card.model.IdCardInfo;

public class CardRecognizer {
    /** The result code the app shows as "authorisation failed". */
    private static final int RESULT_AUTH_ERROR = 10;

    /** cropRect is the part of the picture holding the card, or null for the whole picture. */
    public IdCardInfo recognize(Context context, byte[] pictureData, Rect cropRect, String imagePath) {
        // The licence check comes before any reading, and no licence exists in this build.
        return new IdCardInfo(RESULT_AUTH_ERROR, null, null, null, null, null, null, null);
    }
}
