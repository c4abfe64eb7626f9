/*
 * Shows pages in a horizontally swipeable pager, with a tab row above it when there is more than
 * one page. One remembered pager state drives both parts. The tab row highlights the settled
 * current page, while each tab marks itself selected from the target page. Tapping a tab starts an
 * animated scroll in a coroutine scope tied to the composition.
 */
package com.rendalix.fragments.services.damages.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.rendalix.compose.components.DefaultTab
import com.rendalix.compose.components.DefaultTabRow
import com.rendalix.test.form_lib.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun HorizontalPagerWithTabs(
    pages: Collection<Page>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    pageContent: @Composable PagerScope.(Page) -> Unit
) {
    // Throws IllegalStateException unless initialPage is a valid index, so an empty pages
    // collection always fails here.
    check(initialPage < pages.size && initialPage >= 0)
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pages.size },
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // A single page gets no tab row, only the pager.
        if(pages.size > 1) {
            DefaultTabRow(pagerState.currentPage) {
                // Tabs are indexed by iteration order, which matches elementAt in the pager, so
                // the collection needs a stable order.
                pages.forEachIndexed { index: Int, page: Page ->
                    DefaultTab(
                        text = page.name.getString(),
                        selected = pagerState.targetPage == index,
                        onClick = { pagerState.selectPage(coroutineScope, index) }
                    )
                }
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
        ) {
            // The lambda argument is the page index.
            pageContent(pages.elementAt(it))
        }
    }
}

private fun PagerState.selectPage(
    coroutineScope: CoroutineScope,
    index: Int
) {
    // animateScrollToPage suspends, so it runs in the composition's scope, which cancels it if the
    // composable leaves.
    coroutineScope.launch {
        animateScrollToPage(index)
    }
}
