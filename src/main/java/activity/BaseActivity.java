package activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.screen.BindScreen;

import butterknife.ButterKnife;

import compat.CompatActivity;

import viewmodel.BaseViewModel;

/**
 * Subclasses need a BindScreen annotation. Without one, layoutAnnotation is null and onCreate
 * throws.
 */
public abstract class BaseActivity<V extends BaseViewModel> extends CompatActivity {
    public V viewModel;
    public BindScreen layoutAnnotation = getClass().getAnnotation(BindScreen.class);

    public void onViewsBound() {
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = layoutAnnotation.viewModel().getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key as ViewModelProvider's default get, so both paths share one instance
        // per class.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = viewModelStore.a.get(key);
        // Reuses the stored instance when its type matches, as after a configuration change.
        // Otherwise it creates one and replaces what the key held.
        if (layoutAnnotation.viewModel().isInstance(viewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
            }
        } else {
            if (factory instanceof ViewModelProvider.KeyedFactory) {
                viewModel = ((ViewModelProvider.KeyedFactory) factory).create(key, layoutAnnotation.viewModel());
            } else {
                viewModel = factory.create(layoutAnnotation.viewModel());
            }
            ViewModel previousViewModel = viewModelStore.a.put(key, viewModel);
            if (previousViewModel != null) {
                previousViewModel.a();
            }
        }
        // Unchecked cast: V must match the annotation's viewModel class, or a ClassCastException
        // appears at first use.
        this.viewModel = (V) viewModel;
        setupContent(savedInstanceState);
    }

    /**
     * Views are bound only after setContentView. A layout of 0 skips both, but initData and then
     * onViewsBound still run.
     */
    public void setupContent(@Nullable final Bundle savedInstanceState) {
        if (layoutAnnotation.layout() != 0) {
            setContentView(layoutAnnotation.layout());
            ButterKnife.bind(this, getWindow().getDecorView());
        }
        initData(savedInstanceState);
        onViewsBound();
    }

}
