package shri.life.nidhi.common.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import shri.life.nidhi.R;
import shri.life.nidhi.application.AppConstants;
import shri.life.nidhi.common.helpers.SharedPreferenceUtility;
import shri.life.nidhi.employee.activity.HomeActivityEmployee;
import shri.life.nidhi.employee.activity.MoreActivity;
import shri.life.nidhi.employee.activity.ProfileActivity;
import shri.life.nidhi.member.activity.HomeActivityMember;

/**
 * Base of the signed-in screens: setContentView puts the screen's layout into a drawer shell
 * (activity_base) with the NavigationView (menu_drawer) and a drawer/back icon at the top start.
 * The screen's own layout carries its title and, where it has one, the bottom bar
 * (layout_home/txtHome, layout_day_book/txtDayBook, layout_profile/txtProfile).
 */
public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private DrawerArrowDrawable navIcon;
    private boolean showBack = false;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.contentFrame), true);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navView);
        navigationView.setNavigationItemSelectedListener(this);
        navIcon = new DrawerArrowDrawable(this);
        navIcon.setColor(ContextCompat.getColor(this, R.color.colorText));
        ImageView imgNavIcon = findViewById(R.id.imgNavIcon);
        imgNavIcon.setImageDrawable(navIcon);
        imgNavIcon.setOnClickListener(v -> {
            if (showBack) onBackPressed();
            else drawerLayout.openDrawer(GravityCompat.START);
        });
        // bottom bar tabs, where the screen has them
        bindTab(R.id.layout_home, R.id.action_home);
        bindTab(R.id.layout_day_book, R.id.nav_day_book);
        bindTab(R.id.layout_profile, R.id.nav_profile);
    }

    private void bindTab(int tabId, int itemId) {
        View tab = findViewById(tabId);
        if (tab != null) tab.setOnClickListener(v -> open(itemId));
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    /** Highlights the given bottom-bar tab. */
    public void selectItem(LinearLayout layout, TextView text) {
        layout.setSelected(true);
        text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /** true: a back arrow (goes back); false: the drawer toggle. */
    public void setBackIcon(boolean showBack) {
        this.showBack = showBack;
        navIcon.setProgress(showBack ? 1f : 0f);
        drawerLayout.setDrawerLockMode(showBack ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        open(item.getItemId());
        return true;
    }

    private void open(int itemId) {
        SharedPreferenceUtility prefs = SharedPreferenceUtility.getInstance();
        String userType = prefs.get(AppConstants.INSTANCE.getPREF_USER_TYPE(), "");
        Class<?> target;
        if (itemId == R.id.action_home) {
            target = AppConstants.USER_TYPE_EMPLOYEE.equals(userType) ? HomeActivityEmployee.class : HomeActivityMember.class;
        } else if (itemId == R.id.nav_profile) {
            target = ProfileActivity.class;
        } else if (itemId == R.id.nav_switch_sb_account) {
            target = SBAccountListActivity.class;
        } else if (itemId == R.id.nav_day_book) {
            target = DayBookActivity.class;
        } else if (itemId == R.id.nav_more) {
            target = MoreActivity.class;
        } else if (itemId == R.id.nav_offer) {
            target = OfferActivity.class;
        } else if (itemId == R.id.nav_change_mpin) {
            startActivity(new Intent(this, CreateMPINLogin.class)
                    .putExtra("fromHome", true)
                    .putExtra("userType", userType)
                    .putExtra("userId", prefs.get(AppConstants.INSTANCE.getPREF_USER_ID(), "")));
            return;
        } else {
            return;
        }
        if (target == getClass()) return;
        Intent intent = new Intent(this, target);
        if (itemId == R.id.action_home)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }
}
