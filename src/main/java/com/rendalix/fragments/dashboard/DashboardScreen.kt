/*
 * Shows a site's dashboard of service tasks by turning a DashboardViewModel's flows into stateless
 * composables. The public DashboardScreen collects the site name, dashboard items, current user
 * and loading flag, requests a refresh when it first enters composition, and passes plain values
 * to the internal overload. That overload builds a Scaffold with a top bar and a refreshable
 * Screen, whose content lists every item in one card. The item overload resolves a Task's text and
 * icon, then delegates to the Painter-based overload that draws the tile. Task and profile clicks
 * go straight back to the caller's callbacks.
 */
package com.rendalix.fragments.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.rendalix.R
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.DefaultDivider
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.Dot
import com.rendalix.compose.components.ListTile
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.components.SquareIconBox
import com.rendalix.compose.components.button.DefaultSmallButton
import com.rendalix.compose.components.screen.Screen
import com.rendalix.compose.style.button.brandTextButtonColors
import com.rendalix.compose.theme.AppColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.compose.util.PreviewSuperLongDevice
import com.rendalix.repositories.api.response.User
import com.rendalix.test.Task
import com.rendalix.test.iconResId
import com.rendalix.test.nameResId

@Composable
fun DashboardScreen(
  vm: DashboardViewModel,
  taskClickedAction: (Task) -> Unit,
  profileClickedAction: () -> Unit
) {
  // The explicit initial value is shown as the title until the flow first emits.
  val siteName by vm.siteName.collectAsState("")
  // Only this flow is collected with lifecycle awareness, so it pauses below the STARTED state
  // while the other three keep collecting during composition.
  val dashboardElements by vm.dashboardElements.collectAsStateWithLifecycle()
  val currentUser by vm.currentUser.collectAsState()
  val isLoading by vm.isLoading.collectAsState()
  
  // Initial load trigger
  LaunchedEffect(null) {
    // Keyed on a constant, so recompositions never rerun this, but leaving and re-entering
    // composition requests another refresh.
    vm.requestRefresh()
  }
  
  // The refresh lambda is remembered per view model, so the inner screen gets the same instance
  // across recompositions.
  DashboardScreen(
    siteName = siteName,
    user = currentUser,
    profileClickedAction = profileClickedAction,
    isLoading = isLoading,
    onRefreshRequest = remember(vm) { { vm.requestRefresh() } },
    tasks = dashboardElements,
    taskClickedAction = taskClickedAction
  )
}

@Composable
fun DashboardItem(
  modifier: Modifier = Modifier,
  item: DashboardItem,
  onClick: (Task) -> Unit
) {
  // Both lookups use extension properties on Task, so every Task needs a string and a drawable
  // resource.
  val title = stringResource(item.task.nameResId)
  val icon = painterResource(item.task.iconResId)
  
  val indicator = item.indicator
  
  // The wrapper is rebuilt only when the callback or the item changes, and it always passes the
  // item's task.
  val handleClick = remember(onClick, item) { { onClick(item.task) } }
  
  DashboardItem(
    modifier = modifier,
    title = title,
    icon = icon,
    onClick = handleClick,
    indicator = indicator
  )
}

@Composable
fun DashboardItem(
  modifier: Modifier = Modifier,
  title: String,
  icon: Painter,
  onClick: () -> Unit,
  indicator: Indicator? = null
) {
  ListTile(
    title = title,
    leading = { SquareIconBox(painter = icon, backgroundColor = AppColors.grey3) },
    trailing = {
      indicator?.let {
        // The dot and its spacer are drawn only when an indicator exists; without one, the
        // trailing slot shows only the arrow.
        Dot(color = colorResource(id = it.colorResId), size = 12.dp)
        SpacerVertical(4.dp)
      }
      Image(painter = painterResource(id = R.drawable.arrow_right), contentDescription = null)
    },
    onClick = onClick,
    modifier = modifier
  )
}

/**
 * Takes plain values instead of the view model, so all state arrives from the public overload.
 */
@Composable
internal fun DashboardScreen(
  siteName: String,
  user: User?,
  profileClickedAction: () -> Unit,
  isLoading: Boolean,
  onRefreshRequest: () -> Unit,
  tasks: List<DashboardItem>,
  taskClickedAction: (Task) -> Unit
) {
  Scaffold(
    topBar = {
      DefaultTopAppBar(
        title = siteName,
        actions = {
          user?.let {
            // The profile button shows only when a user is present, with its label built from the
            // first and last names.
            DefaultSmallButton(
              iconId = R.drawable.user_profile,
              text = "${user.firstName} ${user.lastName}",
              modifier = Modifier.padding(end = 12.dp),
              onClick = remember(profileClickedAction) { { profileClickedAction() } },
              colors = brandTextButtonColors()
            )
          }
        }
      )
    }
  ) { paddingValues ->
    Screen(
      isLoading = isLoading,
      onRefresh = onRefreshRequest,
      modifier = Modifier.padding(top = paddingValues.calculateTopPadding())
    ) {
      // The top inset is already applied to Screen, so it is zeroed here so it isn't applied
      // twice; the other insets go to the content.
      DashboardScreenContent(
        values = PaddingValues(
          top = 0.dp,
          bottom = paddingValues.calculateBottomPadding(),
          start = paddingValues.calculateStartPadding(),
          end = paddingValues.calculateEndPadding()
        ),
        tasks = tasks,
        taskClickedAction = taskClickedAction
      )
    }
  }
}

@Composable
private fun DashboardScreenContent(
  values: PaddingValues,
  tasks: List<DashboardItem>,
  taskClickedAction: (Task)->Unit
) {
  // Because the scroll modifier comes before the padding, the padding sits inside the scrollable
  // area and scrolls with the items.
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .padding(values)
      .padding(horizontal = 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    SectionLabel(text = stringResource(R.string.available_services))

    DefaultCard {
      tasks.forEachIndexed { i, item ->
        DashboardItem(modifier = Modifier, item = item, onClick = taskClickedAction)
        // Dividers go only between items: with three items, indices 0 and 1 get one and index 2
        // does not. An empty list leaves the card empty.
        if (i != tasks.size - 1) {
          DefaultDivider(12.dp)
        }
      }
    }
    SpacerHorizontal(20.dp)
  }
}


@Composable
@PreviewSuperLongDevice
private fun DashboardScreenContentPreview() {
  AppTheme {
      // Previews one tile built from Task.CheckIn inside AppTheme so that theme colors resolve.
      DashboardItem(item = com.rendalix.fragments.dashboard.DashboardItem(Task.CheckIn), onClick = { })
  }
}
