/*
 * Compares two card items by title in String natural order, which is case-sensitive, so "Zombie"
 * sorts before "alien".
 */
package info.belnolor.horror_movies.view.activities

import base.BaseActivity

/** Orders cards by their title. */
class CardTitleComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // Null or non-CardItem arguments throw; a null title sorts first.
        return compareValues((o1 as BaseActivity.CardItem).title, (o2 as BaseActivity.CardItem).title)
    }
}
