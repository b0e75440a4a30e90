package no.mivarex.navigationutil.di

/**
 * Indicates which type of Navigator you have in your activity.
 */
enum class NavigatorType {
    FragmentNavigation,
    ChildFragmentNavigation,
    NavigationComponent,
    Activity_FragmentNavigation,
    Activity_NavigationComponent,
}
