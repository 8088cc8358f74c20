/*
 * Declares the OTP reset-password path pattern. Its phone_number is a path segment, while
 * proceed_to_subscription, back_to_content_details and asset_id are query placeholders. It also
 * declares an argument list that pairs each of these four names with its RouteArgs entry.
 */
package app.navigation.auth;

import androidx.navigation.NamedNavArgument;

import a.a_2;

import navigation.NavRoute;

import java.util.List;

import tc.r_2;

public abstract class OtpResetPasswordRoute implements NavRoute {
    public static final String PATTERN = "otp-reset-password/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}";

    public static final List ARGUMENTS = r_2.k(new NamedNavArgument[]{
            a_2.H("phone_number", RouteArgs.OTP_RESET_PHONE_NUMBER),
            a_2.H("proceed_to_subscription", RouteArgs.OTP_RESET_PROCEED_TO_SUBSCRIPTION),
            a_2.H("back_to_content_details", RouteArgs.OTP_RESET_BACK_TO_CONTENT_DETAILS),
            a_2.H("asset_id", RouteArgs.OTP_RESET_ASSET_ID)
    });
}
