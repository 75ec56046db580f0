package viewmodel;

/** View model of a screen that keeps no state of its own. */
public class DefaultViewModel extends BaseViewModel {
}
