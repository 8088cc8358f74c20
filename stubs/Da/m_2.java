// Stands in for R8's "Da.m_2" (navigation-compose NavHostControllerKt): b0 is rememberNavController(navigators).
package Da;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class m_2 {
    private m_2() {}

    public static NavHostController b0(Navigator<?>[] navigators, Composer composer) {
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }
}
