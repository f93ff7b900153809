/*
 * Holds app-wide settings that can change at runtime; Java reads them as plain static fields.
 */
package common

object Constants {
    /** The language of the online compiler offered in a lesson's quick actions; empty offers none. */
    @JvmField var compilerLanguage = ""
}
