/*
 * Bundles several one-argument functions in one class, and variant decides what invoke does with
 * its input. Variants 0 and 1 turn a map of LorbeRioItem by key into SelectionItem rows, marking
 * the row whose key equals name. Variants 2 to 22 make a fixed series of calls on a p_2 builder
 * with name and j_2 values, then return Unit. Any other variant joins name with a String input.
 */
package app.gallery.batch

import hp.c_2
import kotlin.jvm.internal.Lambda
import model.LorbeRioEntry
import model.LorbeRioItem
import ro.j_2
import ro.p_2
import selection.SelectionItem
import unnamed.StringHelpers

// One class serves several lambdas; [variant] picks the body that runs.
class SelectionLambda(
    val name: String,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Produces one SelectionItem per map entry, in the map's iteration order; an empty map gives
     * an empty list.
     */
    fun toSelectionItems(map: Map<String, LorbeRioItem>): ArrayList<SelectionItem> {
        val list = ArrayList<SelectionItem>(map.size)
        for ((key, value) in map.entries) {
            val entries = value.items
            // Presizes to the entry count when items is a Collection, otherwise starts at capacity
            // 10.
            val updated = ArrayList<LorbeRioEntry>(if (entries is Collection<*>) entries.size else 10)
            for (e in entries) {
                val entry = LorbeRioEntry.copyDefault(e, false, true, 7167)
                updated.add(entry)
            }
            val updatedList = updated.toList()
            // The item is copied with the rewritten entries, and that copy goes into the row.
            val item = value.copy(items = updatedList)
            // Selection is exact key equality with name: with name "b" and keys "a" and "b", only
            // the second row is selected, and with no matching key no row is.
            val selected = key == name
            list.add(SelectionItem(item, selected))
        }
        return list
    }

    /**
     * Each branch's calls run in the order written; variant values not listed here, including 22,
     * take the else branch.
     */
    fun describe(builder: p_2) {
        when (variant) {
            2 -> {
                builder.a(name, *arrayOf(j_2.b, j_2.b))
            }
            3 -> builder.a(name, j_2.b)
            4 -> {
                val arg = j_2.b
                builder.a(name, *arrayOf(arg))
                builder.a(name, arg)
            }
            5 -> {
                val arg = j_2.b
                builder.a(name, *arrayOf(arg))
                builder.c(name, arg)
            }
            6 -> {
                val arg = j_2.b
                builder.a(name, *arrayOf(arg))
                builder.a(name, arg)
                builder.c(name, arg)
            }
            7 -> builder.c(name, j_2.b)
            8 -> {
                builder.a(name, *arrayOf(j_2.b, j_2.b))
                builder.b(c_2.BOOLEAN)
            }
            9 -> {
                builder.c(name, *arrayOf(j_2.b, j_2.b))
            }
            10 -> {
                builder.c(name, *arrayOf(j_2.b, j_2.b))
            }
            11 -> {
                builder.a(name, *arrayOf(j_2.b, j_2.b))
            }
            12 -> {
                builder.a(name, *arrayOf(j_2.b, j_2.b, j_2.b))
            }
            13 -> {
                val arg = j_2.b
                builder.a(name, *arrayOf(arg))
                builder.a(name, arg)
                builder.c(name, j_2.a)
            }
            14 -> {
                val arg = j_2.b
                builder.a(name, *arrayOf(arg))
                builder.a(name, arg)
                builder.c(name, j_2.a)
            }
            15 -> {
                val arg = j_2.b
                builder.a(name, *arrayOf(arg))
                builder.a(name, arg)
                builder.a(name, arg)
                builder.b(c_2.BOOLEAN)
            }
            16 -> {
                builder.a(name, *arrayOf(j_2.b, j_2.b, j_2.b, j_2.b))
            }
            17 -> builder.c(name, j_2.b, j_2.c)
            18 -> builder.c(name, j_2.c)
            19 -> builder.a(name, j_2.b, j_2.c)
            20 -> builder.c(name, j_2.a)
            21 -> {
                builder.a(name, j_2.b)
                builder.b(c_2.BOOLEAN)
            }
            else -> {
                val arg = j_2.b
                builder.a(name, *arrayOf(arg))
                builder.a(name, arg)
                builder.b(c_2.BOOLEAN)
            }
        }
    }

    override fun invoke(input: Any?): Any? {
        when (variant) {
            // The cast is unchecked, so a map whose values are not LorbeRioItem fails only when
            // the loop reads a value.
            0, 1 -> return toSelectionItems(input as Map<String, LorbeRioItem>)
            in 2..22 -> {
                describe(input as p_2)
                return Unit
            }
            else -> {
                // Variants outside 0 to 22 expect a String; any other input fails this cast with
                // ClassCastException.
                val line = input as String
                return StringHelpers.concat(StringBuilder(), name, line)
            }
        }
    }
}
