/*
 * An empty subclass of BaseViewModel that adds no state or behaviour.
 */
package ui.callbacks;

import viewmodel.BaseViewModel;

public class ListViewModel extends BaseViewModel {
}
