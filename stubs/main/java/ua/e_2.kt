// Compile stand-in for an outside channel type used by CallbackFlowBuilder: kotlinx's BufferOverflow.
package ua

typealias e_2 = kotlinx.coroutines.channels.BufferOverflow
