package bd

/** Sources the view-model switch casts to: b_2 is id 73, g_2 is id 149 (streams.EventStream). */
interface b_2
interface g_2
