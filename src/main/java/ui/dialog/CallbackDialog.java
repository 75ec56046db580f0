/*
 * Reads the "callback" argument as CallBack without a checked cast; only valid once onCreate has
 * created the view model.
 */
package ui.dialog;

public abstract class CallbackDialog<CallBack> extends BaseDialogFragment {

    @SuppressWarnings("unchecked")
    public CallBack getCallback(){
       return getArg("callback");
    }
}
