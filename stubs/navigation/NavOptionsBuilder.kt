// Stand-in for androidx.navigation.NavOptionsBuilder, whose builder and popUpTo flags are private in
// Navigation: the settings navOptions reads, with the builder it hands them to.
package navigation

class NavOptionsBuilder {
    val builder = OptionsBuilder()
    var launchSingleTop = false
    var restoreState = false
    var popUpToId = -1
    var popUpToRoute: String? = null
    var popUpToInclusive = false
    var popUpToSaveState = false
}
