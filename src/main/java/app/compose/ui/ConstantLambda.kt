/*
 * Holds a fixed case number and returns, on each invoke, a value chosen by it. Cases 0 to 2 return
 * Unit, case 5 returns a new state holding Status.UNKNOWN, and every other case returns a new
 * state holding false. Because invoke builds a fresh state on each call, two calls never share
 * one. The companion keeps one shared instance per case from 0 to 7.
 */
package app.compose.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.model.Status

class ConstantLambda(private val switchCase: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (switchCase) {
        0 ->                     Unit
        1 ->                     Unit
        2 ->                     Unit
        // Structural equality means writing a value equal to the current one does not count as a
        // change.
        3 ->                     mutableStateOf(
            value = false,
            policy = structuralEqualityPolicy()
        )
        4 ->                     mutableStateOf(
            value = false,
            policy = structuralEqualityPolicy()
        )
        5 ->                     mutableStateOf(
            value = Status.UNKNOWN,
            policy = structuralEqualityPolicy()
        )
        6 ->                     mutableStateOf(
            value = false,
            policy = structuralEqualityPolicy()
        )
        
        else ->                     mutableStateOf(
            value = false,
            policy = structuralEqualityPolicy()
        )
        
        
    }
    
    companion object {
        val INSTANCE_0: ConstantLambda =
            ConstantLambda(0)
        val INSTANCE_1: ConstantLambda =
            ConstantLambda(1)
        val INSTANCE_2: ConstantLambda =
            ConstantLambda(2)
        val INSTANCE_3: ConstantLambda =
            ConstantLambda(3)
        val INSTANCE_4: ConstantLambda =
            ConstantLambda(4)
        val INSTANCE_5: ConstantLambda =
            ConstantLambda(5)
        val INSTANCE_6: ConstantLambda =
            ConstantLambda(6)
        val INSTANCE_7: ConstantLambda =
            ConstantLambda(7)
        
    }
}
