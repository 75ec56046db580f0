/*
 * Empty subclass of BaseViewModel; every behaviour is inherited.
 */
package app.theme;

import viewmodel.BaseViewModel;

public class ThemeBase extends BaseViewModel {
}
