/*
 * Robolectric tests that load the app in a simulated Android runtime and check that its packaged
 * resources, version metadata and manifest label and icon match the generated R and BuildConfig
 * constants. Every test reads through the shared application and its Resources, and none depends
 * on another's order.
 */
package com.lorvolin.zhst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void packageInfoCarriesBuildConfigVersion() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    // The long version code is compared with the int VERSION_CODE, which is widened to long.
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }

  @Test
  public void eachIdOfRLoadsItsResource() throws Exception {
    // The ids and names arrays are parallel, so an entry in one must sit at the same index as its
    // partner in the other.
    int[] ids = {R.drawable.icon, R.drawable.push, R.drawable.push_small, R.drawable.splash,
        R.drawable.splash_for_android11, R.raw.pushsound, R.string.app_name,
        R.style.DCloudActivityTheme, R.style.DCloudActivityWithSPlashTheme,
        R.style.DCloudSplashTheme, R.style.DCloudTranslucentTheme};
    String[] names = {"drawable/icon", "drawable/push", "drawable/push_small", "drawable/splash",
        "drawable/splash_for_android11", "raw/pushsound", "string/app_name",
        "style/DCloudActivityTheme", "style/DCloudActivityWithSPlashTheme",
        "style/DCloudSplashTheme", "style/DCloudTranslucentTheme"};
    for (int i = 0; i < ids.length; i++) {
      // A resource name has the form package:type/entry.
      assertEquals(BuildConfig.APPLICATION_ID + ":" + names[i], res.getResourceName(ids[i]));
      // This relies on the drawables occupying indices 0 to 4, so reordering the arrays would
      // check the wrong entries.
      if (i < 5) { // the five drawables
        assertNotNull(names[i], app.getDrawable(ids[i]));
      }
    }
    try (InputStream sound = res.openRawResource(R.raw.pushsound)) {
      // read() returns -1 at end of stream, so a non-negative byte proves the sound is not empty.
      assertTrue(sound.read() >= 0);
    }
    assertEquals("zhst", app.getString(R.string.app_name));
    for (int splashTheme : new int[] {R.style.DCloudActivityWithSPlashTheme, R.style.DCloudSplashTheme}) {
      Resources.Theme theme = res.newTheme();
      theme.applyStyle(splashTheme, true);
      TypedValue background = new TypedValue();
      // With resolveRefs false the reference is not followed, so data holds the drawable's
      // resource ID rather than its value.
      assertTrue(theme.resolveAttribute(android.R.attr.windowBackground, background, false));
      assertEquals(R.drawable.splash, background.data);
    }
  }

  @Test
  public void applicationLabelAndIconComeFromR() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.drawable.icon, info.icon);
    assertEquals("zhst", app.getPackageManager().getApplicationLabel(info).toString());
  }
}
