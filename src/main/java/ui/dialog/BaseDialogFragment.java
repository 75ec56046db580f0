/*
 * Base for regular dialog fragments. The layout comes from the subclass's BindScreen annotation,
 * views are bound with ButterKnife, and arguments are stored in a DialogViewModel. In onCreate the
 * onPrepare hook runs first, then applyStyle, then the view model is created and filled with any
 * arguments staged in the map by earlier putArg calls. After view creation onInit and then
 * onViewReady run.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.screen.BindScreen;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import state.DialogViewModel;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialogFragment extends DialogFragment {

    public BindScreen layoutAnnotation;
    public Unbinder unbinder;
    public Map<String, Object> args;
    public DialogViewModel viewModel;

    public BaseDialogFragment() {
        // Subclasses need the BindScreen annotation; onCreateView dereferences it without
        // checking.
        this.layoutAnnotation = getClass().getAnnotation(BindScreen.class);
        this.args = new HashMap<>();
    }

    public abstract void onInit(Bundle savedInstance);
    public void applyStyle(){
        setStyle(STYLE_NO_TITLE, R.style.style_dialog_90);
    }

    public void onViewReady(){}

    /** Called from onCreate before applyStyle. */
    public void onPrepare(){}

    /**
     * Before onCreate, arguments go into the staging map, and a null value removes the key;
     * afterwards they go to the view model.
     */
    public <T> void putArg(String key, T value) {
        if (viewModel != null)
            viewModel.putArg(key, value);
        else if (value != null) {
            args.put(key, value);
        } else args.remove(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getArg(String key) {
        // Valid only once onCreate has set viewModel.
        return viewModel.getArg(key);
    }

    /**
     * Uses the class name as tag, so at most one dialog of a class is shown through this method
     * per manager.
     */
    public void showIfAbsent(FragmentManager manager) {
        if (manager.findFragmentByTag(getClass().getName()) != null)
            return;
        show(manager, getClass().getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPrepare runs before applyStyle, so a subclass can set up values there that its
        // applyStyle override reads.
        onPrepare();
        applyStyle();
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        viewModel = provider.get(DialogViewModel.class);
        // This copy is the only path by which values staged before onCreate reach getArg.
        viewModel.putArgs(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = null;
        // With a layout id of 0 the view stays null and no unbinder is created.
        if(layoutAnnotation.layout() != 0) {
            root = inflater.inflate(layoutAnnotation.layout(),container,false);
            unbinder = ButterKnife.bind(this, root);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // A failing or null unbinder is logged and swallowed so super.onDestroyView is always
        // reached.
        try{
            unbinder.unbind();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit(savedInstanceState);
        onViewReady();
    }
}
