/*
 * Builds two lookup tables indexed by enum ordinal that map chosen constants to small case
 * numbers. OSN maps to 1 and TOD to 2; ELIGIBLE maps to 1 and NOT_ELIGIBLE to 2. Every other
 * constant stays 0.
 */
package app.activation;

import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.EligibilityStatus;

public abstract class ContentProviderSwitchMaps {
    public static final int[] $SwitchMap$app1001$common$domain$model$isp$ContentProviderType;
    public static final int[] $SwitchMap$app1001$common$domain$model$subscription$EligibilityStatus;

    static {
        // The array is sized to the enum's current constant count, so every ordinal has a slot,
        // defaulting to 0.
        int[] contentProviderTypes = new int[ContentProviderType.values().length];
        try {
            // If the constant is absent at run time, the NoSuchFieldError is swallowed and its
            // slot stays 0 instead of failing class initialisation.
            contentProviderTypes[ContentProviderType.OSN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentProviderTypes[ContentProviderType.TOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$isp$ContentProviderType = contentProviderTypes;
        // The second table follows the same rules for EligibilityStatus.
        int[] eligibilityStatuses = new int[EligibilityStatus.values().length];
        try {
            eligibilityStatuses[EligibilityStatus.ELIGIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eligibilityStatuses[EligibilityStatus.NOT_ELIGIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$subscription$EligibilityStatus = eligibilityStatuses;
    }
}
