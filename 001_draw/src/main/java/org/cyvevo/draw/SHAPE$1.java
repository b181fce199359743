/*
 * Empty package-private class with no fields or methods.
 */
package org.cyvevo.draw;

class SHAPE$1 {}
