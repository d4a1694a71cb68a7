// Stand-in for UpdateAppUtils' button listener (package listener).
package listener;

public interface OnBtnClickListener {

    /** Returns true when it has handled the click itself, so the dialog stays open. */
    boolean onClick();
}
