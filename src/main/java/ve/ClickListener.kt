package ve

/**
 * A list item's click action: the Java mappers hand in Function0 lambdas, the composables invoke it.
 */
typealias ClickListener = () -> Unit
