/*
 * AboutScreen puts a back-button top bar over SurfaceContent. SurfaceContent lays out a full-size
 * LazyColumn, centres its items horizontally, and fills it by applying MultiLambda(0) to the list
 * scope. AboutListItems holds the item bodies as LazyItemScope lambdas. The top one draws the
 * launcher icon and app name; the other two hand off to AboutVersionItem and AboutSloganItem.
 */
package app.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonwave.toonapp.R

/** The About page: the app's icon and name, its version and its slogan. */
@Composable
fun AboutScreen(onBack: () -> Unit) {
    // The Scaffold's inner padding goes to SurfaceContent, so the list knows the top bar's height.
    Scaffold(topBar = { BackTopBar(stringResource(R.string.about_us), onBack) }) { SurfaceContent(it) }
}

/** The About list: top, middle and bottom item, as MultiLambda(0) lays them out. */
@Composable
fun SurfaceContent(innerPadding: PaddingValues) {
    // contentPadding, unlike a padding modifier, lets items scroll under the bar while the first
    // item still starts below it.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = innerPadding, horizontalAlignment = Alignment.CenterHorizontally) {
        // this is the LazyListScope; MultiLambda(0) receives it so its items go into this list.
        MultiLambda(0)(this)
    }
}

object AboutListItems {
    /**
     * There is 48 dp above and 8 dp below the icon-and-name column. RoundedCornerShape(16) is a
     * percentage, so the 88 dp icon gets corners of about 14 dp.
     */
    val topItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(top = 48.dp, bottom = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.mipmap.ic_launcher), null, Modifier.size(88.dp).clip(RoundedCornerShape(16)))
            // The name sits 12 dp under the icon at 20 sp bold.
            Text(stringResource(R.string.app_name), Modifier.padding(top = 12.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * middleItem and bottomItem pass the item scope with null and 0 as the other two arguments.
     */
    val middleItem: @Composable LazyItemScope.() -> Unit = { AboutVersionItem(this, null, 0) }

    val bottomItem: @Composable LazyItemScope.() -> Unit = { AboutSloganItem(this, null, 0) }
}
