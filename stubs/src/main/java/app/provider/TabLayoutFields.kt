// Stand-in: material's TabLayout field that app.provider.MultiProvider reads under its renamed name (E0), handed on to
// the served TabLayout's own getter.
package app.provider

import com.google.android.material.tabs.TabLayout

val TabLayout.E0: Boolean
    get() = isTabIndicatorFullWidth
