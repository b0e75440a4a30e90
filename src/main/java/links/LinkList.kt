package links

import no.mivarex.common.linkhandler.Link
import phone.ValueHolder

/** The list of links a link block shows (LinkComponent's links). */
typealias LinkList = ValueHolder<List<Link>>
