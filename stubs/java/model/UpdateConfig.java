// Stand-in for UpdateAppUtils' UpdateConfig (package model): how an update is offered and
// downloaded.
package model;

public class UpdateConfig {
    public boolean alwaysShowDownLoadDialog;
    public boolean debug = true;
    public boolean force;
    public boolean showDownloadingToast = true;
    /** Icon of the download progress notification; 0 shows no notification. */
    public int notifyImgRes;

    /** Keeps the dialog open, showing the progress, while downloading. */
    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }

    /** Writes the download's progress to the Android log. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** A forced update cannot be cancelled and keeps its dialog while downloading. */
    public void setForce(boolean force) {
        this.force = force;
    }

    /** Toasts that the download goes on behind the closed dialog. */
    public void setShowDownloadingToast(boolean showDownloadingToast) {
        this.showDownloadingToast = showDownloadingToast;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
