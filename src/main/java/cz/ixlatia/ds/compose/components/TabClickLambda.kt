package cz.ixlatia.ds.compose.components

/**
 * Calls onTabClick with the tab index fixed at construction, once per invocation.
 */
internal class TabClickLambda(private val tabIndex: Int, private val onTabClick: Function1<Int, Unit>) :
	Function0<Unit> {
	override fun invoke() {
		onTabClick(tabIndex)
	}

}
