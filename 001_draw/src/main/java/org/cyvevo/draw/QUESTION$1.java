/*
 * Declares an empty package-private class with no members.
 */
package org.cyvevo.draw;

class QUESTION$1 {
}
