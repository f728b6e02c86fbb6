// Compile-only stand-in for gRPC's shared-resource cells, merged into
// app.settings.core.ValueHolder; no job runs through them.
package cells

class ValueCell(var value: Any?)

object ValueCells {
    fun read(cell: ValueCell): Any? = cell.value

    fun write(cell: ValueCell, value: Any?) {
        cell.value = value
    }
}
