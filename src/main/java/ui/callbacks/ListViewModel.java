package ui.callbacks;

import base.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; it exists only as its own view-model type.
 */
public class ListViewModel extends BaseViewModel {
}
