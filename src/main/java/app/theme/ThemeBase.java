package app.theme;

import base.BaseViewModel;

/**
 * Adds no members to BaseViewModel.
 */
public class ThemeBase extends BaseViewModel {
}
