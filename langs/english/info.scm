; The English language: its name, definitions, help file and init procedure.
("English" "langs/english/lang.scm" "langs/english/help.html" english-init)
