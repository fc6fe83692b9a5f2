package com.landatro.doctormrb.view.b;

/**
 * The interface Empty contract.
 */
public interface EmptyContract {
}
