/*
 * Returns the "callback" argument cast to CallBack; the cast is unchecked, and the call is valid
 * only after onCreate.
 */
package ui.dialog;

public abstract class CallbackBottomSheetDialog<CallBack> extends BaseBottomSheetDialog {
    @SuppressWarnings("unchecked")
    public CallBack getCallback() {
        return getArg("callback");
    }
}
