/*
 * Lays out children in wrapping lines along a main axis, horizontal or vertical depending on
 * orientation. measure first measures every child with only a main-axis maximum. It fills lines
 * greedily and closes a line whenever the next child plus spacing would pass that maximum,
 * recording each line's thickness and cross-axis offset. It then sizes the layout from the widest
 * line and the summed thicknesses. The placement block positions each line's children with the
 * chosen arrangement and crossAxisAlignment. Names such as width, height and Y describe the
 * horizontal case; in vertical orientation they mean main extent, cross thickness and x.
 */
package ui.flowlayout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class FlowMeasurePolicy(
    private val orientation: Orientation,
    private val spacing: Dp,
    private val mainAxisSize: SizeMode,
    private val crossSpacing: Dp,
    private val horizontalArrangement: MainAxisAlignment,
    private val verticalArrangement: MainAxisAlignment,
    private val crossAxisAlignment: CrossAxisAlignment
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Parallel lists indexed by line: the placeables, the line's cross-axis thickness, and its
        // cross-axis offset from the layout's start.
        val rows = mutableListOf<List<Placeable>>()
        val rowHeights = mutableListOf<Int>()
        val rowYPositions = mutableListOf<Int>()

        // currentRowWidth is the open line's main-axis extent including gaps. currentRowHeight is
        // its largest cross-axis size.
        var currentRowWidth = 0
        var currentRowHeight = 0
        var itemCrossPosition = 0
        val currentRowItems = mutableListOf<Placeable>()
        var maxRowWidth = 0

        // Function to add current row to rows list
        fun addCurrentRowToRows() {
            if (rows.isNotEmpty()) {
                itemCrossPosition += crossSpacing.roundToPx()
            }
            rows.add(currentRowItems.toList())
            rowHeights.add(currentRowHeight)
            rowYPositions.add(itemCrossPosition)

            // Update position for next row
            itemCrossPosition += currentRowHeight

            maxRowWidth = maxOf(maxRowWidth, currentRowWidth)
            // Callers only close a non-empty line, so no empty line is ever recorded.
            currentRowItems.clear()
            currentRowWidth = 0
            currentRowHeight = 0
        }

        val isHorizontal = orientation == Orientation.Horizontal

        // Calculate min and max dimensions based on orientation
        val minMainAxisDimension = if (isHorizontal) constraints.minWidth else constraints.minHeight
        // When this is Int.MAX_VALUE (unbounded), the Int sum in the wrap test can never exceed
        // it, so all children go on one line.
        val maxMainAxisDimension = if (isHorizontal) constraints.maxWidth else constraints.maxHeight
        val minCrossAxisDimension = if (isHorizontal) constraints.minHeight else constraints.minWidth
        if (isHorizontal) constraints.maxHeight else constraints.maxWidth

        // Create constraints for measuring children
        val childConstraints =
            if (isHorizontal) Constraints(maxWidth = maxMainAxisDimension)
            else Constraints(maxHeight = maxMainAxisDimension)

        // Measure all children first
        measurables.forEach { measurable ->
            val placeable = measurable.measure(childConstraints)

            // A simple wrap approach: if adding this item would exceed the main axis size, start a new row
            val wouldExceedWidth = currentRowItems.isNotEmpty() &&
                    currentRowWidth + spacing.roundToPx() +
                    (if (isHorizontal) placeable.width else placeable.height) > maxMainAxisDimension

            // With max 100 px, spacing 8 and an open line at 60, a 40 px child gives 108 > 100, so
            // it starts a new line. The first child of a line never wraps, even if it is wider
            // than the max.
            if (wouldExceedWidth) {
                addCurrentRowToRows() // This handles storing row info and updating positions
            }

            // Add item to current row
            if (currentRowItems.isNotEmpty()) {
                // Spacing goes only between children, never before the first one.
                currentRowWidth += spacing.roundToPx()
            }
            currentRowItems.add(placeable)
            currentRowWidth += if (isHorizontal) placeable.width else placeable.height
            currentRowHeight = maxOf(currentRowHeight, if (isHorizontal) placeable.height else placeable.width)
        }

        // Don't forget to add the last row
        if (currentRowItems.isNotEmpty()) {
            // Closes the last line, which the loop never wraps itself. With no children there are
            // no lines, and both extents fall back to the minimum constraints.
            addCurrentRowToRows()
        }

        // Calculate total dimensions
        val mainAxisSize = if (maxMainAxisDimension != Int.MAX_VALUE &&
            this@FlowMeasurePolicy.mainAxisSize == SizeMode.Expand
        ) {
            // Expand fills a bounded maximum. Otherwise, for example with a widest line of 150 and
            // minWidth 0, the size is 150.
            maxMainAxisDimension // Take the full bounded size if expand is requested
        } else {
            maxOf(
                maxRowWidth,
                minMainAxisDimension
            ) // Only take the size needed if wrap is requested or the size is unbounded
        }
        // Cross size is the summed line thicknesses plus gaps, but never less than the minimum
        // cross constraint.
        val crossAxisSize = maxOf(itemCrossPosition, minCrossAxisDimension)

        // Determine final dimensions based on orientation
        val width: Int
        val height: Int
        // Maps main/cross back to width/height for the orientation.
        if (isHorizontal) {
            width = mainAxisSize
            height = crossAxisSize
        } else {
            width = crossAxisSize
            height = mainAxisSize
        }

        return layout(width, height) {
            // Place items in rows
            rows.forEachIndexed { rowIndex, rowItems ->
                val sizes = rowItems.mapIndexed { index, placeable ->
                    if (isHorizontal) placeable.width + if (index < rowItems.lastIndex) spacing.roundToPx() else 0
                    else placeable.height + if (index < rowItems.lastIndex) spacing.roundToPx() else 0
                }.toIntArray()

                // sizes folds each gap into the preceding child, so children 30 and 40 with
                // spacing 8 become [38, 40]. arrange writes each child's main-axis offset within
                // mainAxisSize into positions.
                val positions = IntArray(rowItems.size)
                // Rows before the last use horizontalArrangement, the last row uses verticalArrangement
                val arrangement =
                    if (rowIndex < rows.lastIndex) horizontalArrangement.arrangement else verticalArrangement.arrangement
                with(arrangement) {
                    // The measure scope is the Density receiver for arrange, and no layout
                    // direction is passed.
                    this@measure.arrange(mainAxisSize, sizes, positions)
                }

                // Place items in this row
                rowItems.forEachIndexed { itemIndex, placeable ->
                    // Calculate cross axis alignment
                    val crossPosition = when (crossAxisAlignment) {
                        // Start aligns the child to the line's leading cross edge.
                        CrossAxisAlignment.Start -> 0
                        // Centres the child by placing a zero-size box in the spare space. A 40 px
                        // line with a 25 px child leaves 15 spare, giving an offset of about 8.
                        CrossAxisAlignment.Center -> Alignment.Center.align(
                            IntSize.Zero,
                            IntSize(
                                0,
                                rowHeights[rowIndex] - (if (isHorizontal) placeable.height else placeable.width)
                            ),
                            LayoutDirection.Ltr
                        ).y

                        // End pushes the child to the line's far cross edge by the full spare
                        // space.
                        CrossAxisAlignment.End -> rowHeights[rowIndex] - (if (isHorizontal) placeable.height else placeable.width)
                    }

                    // Vertical orientation swaps axes: the main-axis offset becomes y, and the
                    // line offset plus alignment becomes x.
                    if (isHorizontal) {
                        placeable.place(
                            positions[itemIndex],
                            rowYPositions[rowIndex] + crossPosition
                        )
                    } else {
                        placeable.place(
                            rowYPositions[rowIndex] + crossPosition,
                            positions[itemIndex]
                        )
                    }
                }
            }
        }
    }

}
