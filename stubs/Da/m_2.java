// Stands in for R8's "Da.m_2" (navigation-compose NavHostControllerKt): b0 is rememberNavController(navigators), r the controller its saver restores into.
package Da;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class m_2 {
    private m_2() {}

    public static NavHostController b0(Navigator<?>[] navigators, Composer composer) {
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }

    public static NavHostController r(Context context) {
        NavHostController navController = new NavHostController(context);
        navController.getNavigatorProvider().addNavigator(new ComposeNavigator());
        navController.getNavigatorProvider().addNavigator(new DialogNavigator());
        return navController;
    }
}
