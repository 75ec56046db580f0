/*
 * Base screen that gets a view model of the class named in the subclass's BindScreen annotation,
 * shows and binds the annotated layout, then runs fixed chains of empty hooks that subclasses
 * override. onCreate first sets viewModel, then initContentView runs setupContent, which inflates
 * and binds, calls initData, then onViewsBound. Only after that is the screen subscribed to
 * AdGate.purchasedSkus, whose updates reach onPurchasesUpdated. So every hook already sees
 * viewModel and the bound views.
 */
package activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.screen.BindScreen;

import butterknife.ButterKnife;

import compat.CompatActivity;

import premium.AdGate;

import viewmodel.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.function.Supplier;

public abstract class BaseActivity<V extends BaseViewModel> extends CompatActivity {
    public V viewModel;
    /**
     * Read when the instance is built. It is null when the subclass has no BindScreen annotation,
     * and onCreate then fails at its first use, so every concrete subclass must carry one.
     */
    public BindScreen layoutAnnotation = getClass().getAnnotation(BindScreen.class);

    /** Hands out the view model's disposables, which are disposed when the screen ends. */
    public Supplier<CompositeDisposable> disposableProvider = () -> viewModel.getDisposables();

    /** Observe hook: each subclass overrides one of the names it calls. */
    public void onViewsBound() {
        // Runs only after the layout is bound and initData has finished. The six hooks always run
        // in this order, so observers are attached before listeners, and the window is set up
        // before onViewReady.
        observeViewModel();
        setupObservers();
        setupListeners();
        setupWindow();
        onViewReady();
        setupTextWatcher();
    }

    /** Init hook: each subclass overrides one of the names it calls. */
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both setupViews overloads run, the Bundle one first. savedInstanceState is null on a
        // fresh start and is passed unchanged to each hook.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        setupView(savedInstanceState);
        setupViews(savedInstanceState);
        setupViews();
        onInit(savedInstanceState);
        setupWidget(savedInstanceState);
        initialize(savedInstanceState);
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    public void setupView(@Nullable Bundle savedInstanceState) {
    }

    public void setupViews(@Nullable Bundle savedInstanceState) {
    }

    public void setupViews() {
    }

    public void onInit(@Nullable Bundle savedInstanceState) {
    }

    public void setupWidget(@Nullable Bundle savedInstanceState) {
    }

    public void initialize(@Nullable Bundle savedInstanceState) {
    }

    public void observeViewModel() {
    }

    public void setupObservers() {
    }

    public void setupListeners() {
    }

    public void setupWindow() {
    }

    public void onViewReady() {
    }

    public void setupTextWatcher() {
    }

    /**
     * Purchases hook, called with the bought products whenever they are known or change; each
     * subclass overrides one of the names.
     */
    public void onPurchasesUpdated(List<String> skus) {
        // Both hooks get the same list, in this order.
        onTagsLoaded(skus);
        onDataLoaded(skus);
    }

    public void onTagsLoaded(List<String> skus) {
    }

    public void onDataLoaded(List<String> skus) {
    }

    public void onBillingDisconnected() {
    }

    /** List hook: ActivityDataObserver hands a screen its items through it. */
    public void setItems(List<?> items) {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The canonical name is null for local and anonymous classes, so such a class can't be
        // used as a key here.
        String canonicalName = layoutAnnotation.viewModel().getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key format as ViewModelProvider's default key. A plain
        // ViewModelProvider(this).get for the same class therefore shares this instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = viewModelStore.get(key);
        // isInstance is false for null, so the first launch goes to the else branch. After a
        // rotation the retained store entry is reused, and onRequery lets the factory refresh it.
        if (layoutAnnotation.viewModel().isInstance(viewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
            }
        } else {
            if (factory instanceof SavedStateViewModelFactory) {
                // The key is passed so the saved-state handle of the new view model is tied to
                // this store entry.
                viewModel = ((SavedStateViewModelFactory) factory).create(key, layoutAnnotation.viewModel());
            } else {
                viewModel = factory.create(layoutAnnotation.viewModel());
            }
            // The store clears the view model that the key held before.
            viewModelStore.put(key, viewModel);
        }
        // Unchecked cast: the annotation's view model class must be V or a subtype, or a later use
        // of viewModel fails.
        this.viewModel = (V) viewModel;
        initContentView(savedInstanceState);
        // With this activity as lifecycle owner, purchase updates only arrive once content and
        // hooks are set up.
        AdGate.purchasedSkus.observe(this, this::onPurchasesUpdated);
    }

    public void initContentView(@Nullable Bundle savedInstanceState) {
        setupContent(savedInstanceState);
    }

    public void setupContent(@Nullable final Bundle savedInstanceState) {
        // A layout of 0 skips inflation and binding, but initData and onViewsBound still run.
        if (layoutAnnotation.layout() != 0) {
            setContentView(layoutAnnotation.layout());
            // Binds against the decor view, so annotated fields anywhere in the window resolve.
            ButterKnife.bind(this, getWindow().getDecorView());
        }
        initData(savedInstanceState);
        onViewsBound();
    }

}
