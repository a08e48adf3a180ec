/*
 * Function invoked with a menu item id that switches between the folders and videos destinations
 * of the activity's nav host. Before it navigates to one, it pops the other off the back stack
 * inclusively, so the two screens never sit on top of each other. Other ids change nothing, and
 * the function always returns Unit.
 */
package app.ui.flow.main;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.magic.helay.player.R;
import com.melvitra.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigationItemListener extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object obj) {
        int itemId = ((Number) obj).intValue();
        if (itemId != R.id.folders_menu_item) {
            if (itemId == R.id.videos_menu_item) {
                NavController navController = Navigation.findNavController(this.activity, R.id.nav_host_fragment);
                // If folders_fragment is not on the back stack, popBackStack returns false and the
                // navigate below still runs.
                navController.popBackStack(R.id.folders_fragment, true);
                navController.navigate(R.id.videos_Fragment, null);
            }
        } else {
            NavController navController = Navigation.findNavController(this.activity, R.id.nav_host_fragment);
            navController.popBackStack(R.id.videos_Fragment, true);
            navController.navigate(R.id.folders_fragment, null);
        }
        return Unit.INSTANCE;
    }

    public NavigationItemListener(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
