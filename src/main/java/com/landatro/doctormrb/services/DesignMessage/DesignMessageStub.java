/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.landatro.doctormrb.services.DesignMessage;

class DesignMessageStub {}
