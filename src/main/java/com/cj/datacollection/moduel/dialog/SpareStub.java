/*
 * Package-private class with an empty body and no declared members.
 */
package com.cj.datacollection.moduel.dialog;

class SpareStub {
}
