// Stand-in for an unidentified library type (obfuscated name f.c.a.f_2, kept because the app names
// it so). Its only uses are as the type of an injected dependency: AppComponentImpl's "remoteConfig"
// provider, which RadioService_MembersInjector assigns to RadioService.proxy. No member of it is
// called anywhere in the app, so it has none.
package f.c.a;

public final class f_2 {
}
