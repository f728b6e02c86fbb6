// Stand-in for androidx.constraintlayout:constraintlayout-compose, which is not served for the JVM.
// ConstraintLayout places its children by the constraints given in constrainAs: each edge links
// to the parent, a guideline or another child's edge with a margin; a child linked on both sides
// of an axis sits between the two by its bias, or fills the space with
// Dimension.fillToConstraints. Every edge is solved as a linear function of the layout's size, so
// a layout that wraps its content takes the smallest size in which all its children fit.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.max

@Suppress("DEPRECATION")
@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    val measurer = remember { Measurer() }
    MultiMeasureLayout(modifier, {
        scope.reset()
        scope.content()
    }, measurer)
}

/** How a child is sized along one axis: by its content, or by the space between its links. */
class Dimension private constructor(internal val fill: Boolean) {
    /**
     * Only these two exist here; the library also has fixed, percent, preferred and
     * parent-matching dimensions.
     */
    companion object {
        val fillToConstraints = Dimension(true)
        val wrapContent = Dimension(false)
    }
}

/** A line at a fraction of the layout's width or height. */
internal data class Guideline(val fraction: Float, val vertical: Boolean)

internal object Parent

abstract class ConstraintLayoutBaseScope {
    /** A start or end edge, or a vertical guideline; [end] marks the far edge of its target. */
    class VerticalAnchor internal constructor(internal val target: Any, internal val end: Boolean)

    /** A top or bottom edge, or a horizontal guideline. */
    class HorizontalAnchor internal constructor(internal val target: Any, internal val end: Boolean)

    /** Changes with the guidelines made in a pass, so a layout can tell that its helpers changed. */
    var helpersHashCode = 0

    open fun reset() {
        helpersHashCode = 0
    }

    /**
     * Guidelines here take only a fraction from the start or top; the library also places them at
     * a dp offset and from the end or bottom.
     */
    fun createGuidelineFromStart(fraction: Float) = VerticalAnchor(guideline(fraction, true), false)

    fun createGuidelineFromTop(fraction: Float) = HorizontalAnchor(guideline(fraction, false), false)

    private fun guideline(fraction: Float, vertical: Boolean) =
        Guideline(fraction, vertical).also { helpersHashCode = helpersHashCode * 31 + it.hashCode() }
}

/** A child of the layout (or the layout itself, as parent) and its four edges. */
class ConstrainedLayoutReference(val id: Any) {
    val start = ConstraintLayoutBaseScope.VerticalAnchor(id, false)
    val end = ConstraintLayoutBaseScope.VerticalAnchor(id, true)
    val top = ConstraintLayoutBaseScope.HorizontalAnchor(id, false)
    val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(id, true)

    override fun equals(other: Any?) = other is ConstrainedLayoutReference && other.id == id

    override fun hashCode() = id.hashCode()
}

class ConstraintLayoutScope : ConstraintLayoutBaseScope() {
    private var count = 0

    override fun reset() {
        super.reset()
        count = 0
    }

    /** References are numbered in the order they are made, so each pass makes the same ones. */
    fun createRef() = ConstrainedLayoutReference(count++)

    /**
     * Destructuring gives at most six references here, where the library's gives up to sixteen.
     */
    fun createRefs() = ConstrainedLayoutReferences()

    inner class ConstrainedLayoutReferences internal constructor() {
        operator fun component1() = createRef()
        operator fun component2() = createRef()
        operator fun component3() = createRef()
        operator fun component4() = createRef()
        operator fun component5() = createRef()
        operator fun component6() = createRef()
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        then(ConstrainedChild(ref, constrainBlock))
}

internal class ConstrainedChild(val ref: ConstrainedLayoutReference, val block: ConstrainScope.() -> Unit) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@ConstrainedChild
}

internal class Link(val target: Any, val end: Boolean, val margin: Dp)

/** The constraints of one child: links of its start, end, top and bottom, sizes and biases. */
class ConstrainScope internal constructor(val id: Any) {
    val parent = ConstrainedLayoutReference(Parent)
    internal val links = arrayOfNulls<Link>(4)
    /**
     * Only start, end, top and bottom can be linked; the library's scope also has baseline,
     * absolute left and right, and centering helpers.
     */
    val start = VerticalAnchorable(0)
    val end = VerticalAnchorable(1)
    val top = HorizontalAnchorable(2)
    val bottom = HorizontalAnchorable(3)
    var width = Dimension.wrapContent
    var height = Dimension.wrapContent
    var horizontalBias = 0.5f
    var verticalBias = 0.5f

    inner class VerticalAnchorable internal constructor(private val side: Int) {
        fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp) {
            links[side] = Link(anchor.target, anchor.end, margin)
        }
    }

    inner class HorizontalAnchorable internal constructor(private val side: Int) {
        fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp) {
            links[side] = Link(anchor.target, anchor.end, margin)
        }
    }
}

/** An edge's place along an axis: [a] + [b] × the layout's size on that axis. */
private class Edge(val a: Float, val b: Float) {
    operator fun plus(d: Float) = Edge(a + d, b)
    fun at(size: Int) = (a + b * size).toInt()
}

/** Solves one axis (links 0 and 1 horizontally, 2 and 3 vertically) for children of known sizes. */
private class Axis(val specs: List<ConstrainScope>, val side: Int, val sizes: IntArray, val density: Density) {
    val near = arrayOfNulls<Edge>(specs.size)
    val far = arrayOfNulls<Edge>(specs.size)

    init {
        var progress = true
        while (progress) {
            progress = false
            for (i in specs.indices) if (near[i] == null && resolve(i)) progress = true
        }
        // Links that lead round in a circle leave their children at the layout's start.
        for (i in specs.indices) if (near[i] == null) {
            near[i] = Edge(0f, 0f)
            far[i] = Edge(sizes[i].toFloat(), 0f)
        }
    }

    private fun anchor(link: Link): Edge? = when (val target = link.target) {
        Parent -> Edge(0f, if (link.end) 1f else 0f)
        is Guideline -> Edge(0f, target.fraction)
        else -> specs.indexOfFirst { it.id == target }.takeIf { it >= 0 }?.let { if (link.end) far[it] else near[it] }
    }

    private fun resolve(i: Int): Boolean {
        val spec = specs[i]
        val startLink = spec.links[side]
        val endLink = spec.links[side + 1]
        val from = startLink?.let { link -> (anchor(link) ?: return false) + with(density) { link.margin.toPx() } }
        val to = endLink?.let { link -> (anchor(link) ?: return false) + -with(density) { link.margin.toPx() } }
        val size = sizes[i].toFloat()
        val fill = (if (side == 0) spec.width else spec.height).fill
        val bias = if (side == 0) spec.horizontalBias else spec.verticalBias
        near[i] = when {
            from != null && to != null && fill -> from
            from != null && to != null -> Edge(from.a * (1 - bias) + to.a * bias - size * bias, from.b * (1 - bias) + to.b * bias)
            from != null -> from
            to != null -> to + -size
            else -> Edge(0f, 0f)
        }
        far[i] = if (from != null && to != null && fill) to else near[i]!! + size
        return true
    }

    /** The smallest size within [min]..[max] in which every child lies inside the layout. */
    fun size(min: Int, max: Int): Int {
        if (min == max) return max
        var need = 0f
        for (i in specs.indices) {
            near[i]!!.let { if (it.b > 0) need = max(need, -it.a / it.b) }
            far[i]!!.let { if (it.b < 1) need = max(need, it.a / (1 - it.b)) }
        }
        return ceil(need).toInt().coerceIn(min, max)
    }
}

/** Measures a ConstraintLayout's children by their constraints and places them where they were solved. */
class Measurer : MeasurePolicy {
    private var placeables: List<Placeable> = emptyList()
    private var xs = IntArray(0)
    private var ys = IntArray(0)

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val specs = measurables.mapIndexed { i, child ->
            val data = child.parentData as? ConstrainedChild
            ConstrainScope(data?.ref?.id ?: Any()).also { scope -> data?.block?.invoke(scope) }
        }
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val measuredWidths = IntArray(specs.size) { if (specs[it].width.fill) 0 else measurables[it].measure(loose).width }
        val horizontal = Axis(specs, 0, measuredWidths, this)
        val width = horizontal.size(constraints.minWidth, constraints.maxWidth)
        // Start is always the left edge here, even in right-to-left layouts, where the library
        // mirrors start and end.
        xs = IntArray(specs.size) { horizontal.near[it]!!.at(width) }
        val widths = IntArray(specs.size) { max(0, horizontal.far[it]!!.at(width) - xs[it]) }
        val measuredHeights = IntArray(specs.size) {
            if (specs[it].height.fill) 0 else measurables[it].measure(loose.copy(minWidth = widths[it], maxWidth = widths[it])).height
        }
        val vertical = Axis(specs, 2, measuredHeights, this)
        val height = vertical.size(constraints.minHeight, constraints.maxHeight)
        ys = IntArray(specs.size) { vertical.near[it]!!.at(height) }
        placeables = measurables.mapIndexed { i, child ->
            child.measure(Constraints.fixed(widths[i], max(0, vertical.far[i]!!.at(height) - ys[i])))
        }
        return layout(width, height) { performLayout(measurables) }
    }

    /** Places the children of the last measure, in their order, where they were solved. */
    fun Placeable.PlacementScope.performLayout(children: List<Any>) {
        placeables.forEachIndexed { i, placeable -> if (i < children.size) placeable.place(xs[i], ys[i]) }
    }
}
