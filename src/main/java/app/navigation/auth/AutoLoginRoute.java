/*
 * Declares the auto-login path pattern, which has one code query placeholder, and an argument list
 * built from the name code and its RouteArgs entry.
 */
package app.navigation.auth;

import a.a_2;

import navigation.NavRoute;

import paths.PathBuilder;

import java.util.ArrayList;
import java.util.List;

import tc.q_2;
import tc.y_2;

public abstract class AutoLoginRoute implements NavRoute {
    public static final ArrayList PATTERN = PathBuilder.build("auto-login?code={code}", y_2.a);

    public static final List ARGUMENTS = q_2.e(a_2.H("code", RouteArgs.AUTO_LOGIN_CODE));
}
