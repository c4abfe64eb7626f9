package com.rendalix.test.form_lib.dsl

import com.rendalix.test.form_lib.core.InputTransformation

/**
 * A builder class for creating input transformations in a DSL style.
 *
 * @param T The type of the input value.
 */
@InputTransformationDsl
class InputTransformationBuilder<T> {

    // Internal list to store the transformations
    private val transforms = mutableListOf<InputTransformation<T>>()

    /**
     * Adds a transformation function to the builder.
     *
     * @param validator A function that accepts an input value of type T and returns a transformed value of type T.
     */
    fun transform(
        validator : (T)->T
    ){
        transforms.add(InputTransformation(validator))
    }

    fun transform(
        validator: InputTransformation<T>
    ){
        transforms.add(validator)
    }


    /**
     * Builds the input transformation by combining all the added transformations.
     *
     * @return A single InputTransformation that applies all the added transformations in sequence.
     */
    fun build(): InputTransformation<T> {
        // The returned object reads the live list, so transforms added after build() also apply to
        // it.
        return object : InputTransformation<T> {
            override fun transform(value: T): T {
                var v = value
                // Each transform gets the previous one's output, in the order added; with none
                // added, the value comes back unchanged.
                for (t in transforms) {
                    v = t.transform(v)
                }
                return v
            }
        }
    }

}
