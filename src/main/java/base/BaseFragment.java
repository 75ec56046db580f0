/*
 * Subclasses supply only the three hooks: onCreate fetches the view model class named by the
 * annotation, onCreateView inflates the annotated layout and binds views with ButterKnife,
 * onViewCreated calls the hooks in order, and onDestroyView releases the bindings.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.screen.BindScreen;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import viewmodel.BaseViewModel;

/**
 * Fragment base: layout and view model come from the BindScreen annotation; initView, initData
 * and observe run once the view exists.
 */
public abstract class BaseFragment<V extends BaseViewModel> extends Fragment {
    public V viewModel;
    /**
     * Read from the runtime subclass, so every subclass must carry BindScreen.
     */
    public BindScreen layoutAnnotation = getClass().getAnnotation(BindScreen.class);
    public Unbinder unbinder;

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract void observe();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A provider scoped to this fragment returns the same view model across configuration
        // changes.
        viewModel = (V) new ViewModelProvider(this).get(layoutAnnotation.viewModel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means no view; returning null means onViewCreated is not called, so the
        // three hooks never run.
        if (layoutAnnotation.layout() == 0) {
            return null;
        }
        View root = inflater.inflate(layoutAnnotation.layout(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the views exist when initData and observe touch them.
        initView(savedInstanceState);
        initData();
        observe();
    }

    @Override
    public void onDestroyView() {
        // Unbound and cleared before super, so a later onCreateView binds afresh and the old views
        // are not held.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
