package premium;

import viewmodel.BaseViewModel;

/** Premium screen; what is bought lives in AdGate and the store's product details in BillingManager. */
public class PremiumViewModel extends BaseViewModel {
}
