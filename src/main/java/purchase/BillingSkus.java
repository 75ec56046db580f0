package purchase;

import java.util.Arrays;
import java.util.List;

/**
 * The store products that unlock premium: one one-time purchase and the subscriptions.
 */
public final class BillingSkus {
    public static final String lifetime = "com.zalnotec.diarymylife.journal.diarywithlock_lifetime";

    public static final List<String> inApp = Arrays.asList(lifetime);

    public static final List<String> subscriptions = Arrays.asList(
            "com.zalnotec.diarymylife.journal.diarywithlock_monthly",
            "com.zalnotec.diarymylife.journal.diarywithlock_yearly50");
}
