package com.solbemex.pbxis_ws;

import clojure.lang.RT;
import clojure.lang.RestFn;

final class utils$loading__6434__auto____11284 extends NsForm.Loading
{
}

final class utils$fn__11286 extends NsForm.Loaded
{
	utils$fn__11286()
	{
		super("com.solbemex.pbxis-ws.utils");
	}
}

/**
 * [& args]: the page's head, with the first arg as its title and the rest as further head markup.
 */
final class utils$common_head extends RestFn
{
	public int getRequiredArity()
	{
		return 0;
	}

	protected Object doInvoke(Object args)
	{
		StringBuilder head = new StringBuilder("<head><meta charset=\"utf-8\"><title>").append(RT.first(args)).append("</title>");
		for (Object s = RT.next(args); s != null; s = RT.next(s))
			head.append(RT.first(s));
		return head.append("</head>").toString();
	}
}
