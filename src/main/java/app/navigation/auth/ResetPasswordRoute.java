/*
 * Declares the reset-password path pattern, which has the query placeholders
 * proceed_to_subscription, back_to_content_details and asset_id. It also declares an argument list
 * that pairs each of those three names with its RouteArgs entry.
 */
package app.navigation.auth;

import androidx.navigation.NamedNavArgument;

import a.a_2;

import navigation.NavRoute;

import java.util.List;

import tc.r_2;

public abstract class ResetPasswordRoute implements NavRoute {
    public static final String PATTERN = "reset-password?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}";

    public static final List ARGUMENTS = r_2.k(new NamedNavArgument[]{
            a_2.H("proceed_to_subscription", RouteArgs.RESET_PASSWORD_PROCEED_TO_SUBSCRIPTION),
            a_2.H("back_to_content_details", RouteArgs.RESET_PASSWORD_BACK_TO_CONTENT_DETAILS),
            a_2.H("asset_id", RouteArgs.RESET_PASSWORD_ASSET_ID)
    });
}
