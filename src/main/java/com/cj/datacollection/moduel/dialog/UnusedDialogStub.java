/*
 * A package-private class declared with no fields, constructors or methods.
 */
package com.cj.datacollection.moduel.dialog;

class UnusedDialogStub {
}
